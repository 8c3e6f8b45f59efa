-- Esquema do banco dbdisc do SGM (Oracle, tabelas de objetos).
-- Os atributos seguem a ordem dos construtores usados nos repositorios.

CREATE TYPE Usuario AS OBJECT (
	login VARCHAR2(30),
	senha VARCHAR2(100),
	tipo CHAR(1)
);
/
CREATE TABLE Usuarios OF Usuario (login PRIMARY KEY);

CREATE TYPE Quarto AS OBJECT (
	numero NUMBER(10),
	ramal NUMBER(10),
	custo NUMBER(12,2)
);
/
CREATE TABLE Quartos OF Quarto (numero PRIMARY KEY);

CREATE TYPE Mae AS OBJECT (
	cpf VARCHAR2(20),
	nome VARCHAR2(60),
	telefone VARCHAR2(20),
	endereco VARCHAR2(100),
	acompanhante VARCHAR2(60),
	ref_quarto REF Quarto
);
/
CREATE TABLE Maes OF Mae (cpf PRIMARY KEY);

CREATE TYPE Medico AS OBJECT (
	cpf VARCHAR2(20),
	nome VARCHAR2(60),
	telefone VARCHAR2(20),
	salario NUMBER(12,2)
);
/
CREATE TABLE Medicos OF Medico (cpf PRIMARY KEY);

CREATE TYPE Auxiliar AS OBJECT (
	cpf VARCHAR2(20),
	nome VARCHAR2(60),
	especialidade VARCHAR2(60),
	telefone VARCHAR2(20),
	salario NUMBER(12,2),
	ref_auxiliar REF Auxiliar
);
/
CREATE TABLE Auxiliares OF Auxiliar (cpf PRIMARY KEY);

CREATE TYPE Bercario AS OBJECT (
	codigo NUMBER(10),
	ramal NUMBER(10),
	custo NUMBER(12,2),
	ref_auxiliar REF Auxiliar
);
/
CREATE TABLE Bercarios OF Bercario (codigo PRIMARY KEY);

CREATE TYPE nt_auxiliares AS TABLE OF REF Auxiliar;
/
CREATE TYPE Parto AS OBJECT (
	codigo NUMBER(10),
	tipo VARCHAR2(20),
	data DATE,
	custo NUMBER(12,2),
	ref_mae REF Mae,
	ref_medico REF Medico,
	ref_nt_auxiliares nt_auxiliares
);
/
CREATE TABLE Partos OF Parto (codigo PRIMARY KEY)
	NESTED TABLE ref_nt_auxiliares STORE AS Partos_auxiliares;

CREATE TYPE Filho AS OBJECT (
	codigo NUMBER(10),
	nome VARCHAR2(60),
	ref_parto REF Parto,
	ref_bercario REF Bercario
);
/
CREATE TABLE Filhos OF Filho (codigo PRIMARY KEY);

-- Primeira conta de administrador, admin/admin: a senha deve ser trocada em "Editar".
-- A senha fica como "sal:hash" (PBKDF2WithHmacSHA256, 600000 iteracoes), como ControladorSistema a guarda.
INSERT INTO Usuarios VALUES(Usuario('admin','6uThL5B1A8SX5CPF/0qDtg==:wG4vGVVdutiXBh2CZxhnadBdie1nvvQcMdeCxkfEmp4=','a'));
COMMIT;
