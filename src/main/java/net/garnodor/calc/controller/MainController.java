/*
 * Binds the display label to the shared Processor's display text, and opens the history and about
 * views as separate windows from FXML handlers.
 */
package net.garnodor.calc.controller;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import net.garnodor.calc.CalcApplication;
import net.garnodor.calc.drawer.AboutDrawer;
import net.garnodor.calc.drawer.HistoryDrawer;

public class MainController implements Controller {
    @FXML
    private Label display;

    public void initialize() {
        // This is a binding, not a copy: the label follows each change, and setting the label's
        // text directly would now throw.
        display.textProperty().bind(CalcApplication.getProcessor().displayProperty());
    }

    @FXML
    private void showHistory() {
        show("History", new HistoryDrawer().draw());
    }

    @FXML
    private void showAbout() {
        show("About", new AboutDrawer().draw());
    }

    private void show(String title, Parent view) {
        // A new window is made on every call, so repeated clicks open several windows.
        Stage stage = new Stage();
        stage.setTitle(title);
        stage.setScene(new Scene(view));
        stage.show();
    }
}
