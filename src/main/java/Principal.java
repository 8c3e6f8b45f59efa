/*
 * Starts the program: builds the main window, shows it, then draws it.
 */
import sgm.gui.JanelaPrincipal;

public class Principal{
    
    private static JanelaPrincipal gui;
    public static void main(String[] args) {

        gui = new JanelaPrincipal();
        gui.setVisible(true);
        gui.drawWindow();
    }
}
