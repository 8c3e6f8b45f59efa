/*
 * Handles user accounts and login through a RepositorioUsuario owned by this controller, which
 * stores each password as a salted PBKDF2 string rather than the text itself. cadastrarUsuario and
 * atualizarUsuario hash the new password before it reaches the repository. removerUsuario and
 * atualizarUsuario first run localizar, which throws LoginInexistenteException for an unknown
 * login. login rehashes the candidate password with the stored salt and maps the user's type
 * character to an Enumeracoes.TipoUsuario.
 */
package sgm.controladores;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import sgm.exceptions.LoginExistenteException;
import sgm.exceptions.LoginInexistenteException;
import sgm.exceptions.SenhaIncorretaException;
import sgm.repositorio.RepositorioUsuario;
import sgm.tipos.Usuario;
import sgm.tiposAuxiliares.Enumeracoes;

public class ControladorSistema {
    
    private RepositorioUsuario repositorioUsuario;
    
    public ControladorSistema(){
        this.repositorioUsuario = new RepositorioUsuario();
    }
    
    /**
     * An unknown login throws LoginInexistenteException and a wrong password throws
     * SenhaIncorretaException; type 'a' yields USER_ADM and any other character yields
     * USER_DEFAULT.
     */
    public Enumeracoes.TipoUsuario login(String login, String senha) throws ClassNotFoundException, SQLException, SenhaIncorretaException, LoginInexistenteException{
        Usuario usuario;
        usuario = repositorioUsuario.localizar(login);
        if(usuario != null ){
            if(senhaConfere(senha, usuario.getSenha())){
                if(usuario.getTipo() == 'a'){
                    return Enumeracoes.TipoUsuario.USER_ADM;
                }else{
                    return Enumeracoes.TipoUsuario.USER_DEFAULT;
                }
            }else{
                throw new SenhaIncorretaException();
            }
        }else{
            throw new LoginInexistenteException(login);
        }
    }
    
    public void logout(){
        
    }
    
    /**
     * Each call draws a fresh salt, so registering the same password twice stores two different
     * strings.
     */
    public void cadastrarUsuario(String login, String senha) throws LoginExistenteException, LoginInexistenteException, ClassNotFoundException, SQLException{
        repositorioUsuario.cadastrar(login, protegerSenha(senha));
    }
    
    public void removerUsuario(String login) throws LoginInexistenteException, LoginExistenteException, ClassNotFoundException, SQLException{
        Usuario verificacao = this.localizar(login);
        if(verificacao == null){
            throw new LoginExistenteException(login);
        }
        repositorioUsuario.remover(login);
    }
    
    public void atualizarUsuario(String login, String senha) throws LoginInexistenteException, LoginExistenteException, ClassNotFoundException, SQLException{
        Usuario verificacao = this.localizar(login);
        if(verificacao == null){
            throw new LoginExistenteException(login);
        }
        repositorioUsuario.atualizar(login, protegerSenha(senha));
    }
    
    public Usuario localizar(String login) throws LoginInexistenteException, ClassNotFoundException, SQLException{
        Usuario verificacao = repositorioUsuario.localizar(login);
        if(verificacao == null){
            throw new LoginInexistenteException(login);
        }
        return verificacao;
    }

    // A senha nunca e guardada em texto: guarda-se "sal:hash", com PBKDF2 sobre um sal aleatorio.
    private static String protegerSenha(String senha){
        byte[] sal = new byte[16];
        new SecureRandom().nextBytes(sal);
        return hash(senha, sal);
    }

    /**
     * Reads the salt from the text before the first ':', hashes the candidate with it, then
     * compares the whole "sal:hash" strings with MessageDigest.isEqual, which does not stop at the
     * first differing byte. A stored value with no ':' makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private static boolean senhaConfere(String senha, String guardada){
        byte[] sal = Base64.getDecoder().decode(guardada.substring(0, guardada.indexOf(':')));
        return MessageDigest.isEqual(hash(senha, sal).getBytes(), guardada.getBytes());
    }

    private static String hash(String senha, byte[] sal){
        try{
            // 600000 iterations with a 256-bit key give a 32-byte hash. With the 16-byte salt, the
            // text is 24 Base64 characters, then ':', then 44 characters, 69 in all.
            PBEKeySpec spec = new PBEKeySpec(senha.toCharArray(), sal, 600000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(sal) + ":" + Base64.getEncoder().encodeToString(hash);
        }catch(GeneralSecurityException e){
            // Turns the two checked cases, an unavailable algorithm or a rejected key spec, into
            // an unchecked exception, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }
}
