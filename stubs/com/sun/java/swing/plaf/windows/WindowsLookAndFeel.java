/*
 * Stand-in for the Windows look and feel, which ships only with JDKs for Windows. It is not the
 * real one: it draws with Swing's Metal look and feel, so JanelaPrincipal can set it anywhere.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel {

	private static final long serialVersionUID = 1L;

	public WindowsLookAndFeel() {
		// Plain rather than bold text, closer to the Windows look, so the fixed-width labels fit.
		UIManager.put("swing.boldMetal", Boolean.FALSE);
	}
}
