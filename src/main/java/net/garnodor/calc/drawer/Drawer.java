/*
 * Turns an FXML file name into its loaded node tree.
 */
package net.garnodor.calc.drawer;

import java.io.IOException;
import java.io.UncheckedIOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import net.garnodor.calc.CalcApplication;

/**
 * Loads an FXML view that lies beside CalcApplication.
 */
public class Drawer {
    public Parent draw(String fxmlFile) {
        try {
            return FXMLLoader.load(CalcApplication.class.getResource(fxmlFile));
        } catch (IOException e) {
            // Wrapping it as unchecked lets callers such as start, which declares no exceptions,
            // use draw without a throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
