/*
 * Starts the JavaFX calculator by loading main-view.fxml into the window's scene, handing that
 * scene to KeyboardPress, then showing it. One static Processor holds the calculator state, and
 * the controllers reach it through getProcessor.
 */
package net.garnodor.calc;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

import net.garnodor.calc.controller.KeyboardPress;
import net.garnodor.calc.drawer.Drawer;
import net.garnodor.calc.processor.Processor;

public class CalcApplication extends Application {
    /**
     * One instance for the whole run, so the main view, the history window and the tests all see
     * the same input and history.
     */
    private static final Processor processor = new Processor();

    public static Processor getProcessor() {
        return processor;
    }

    @Override
    public void start(Stage stage) {
        Scene scene = new Scene(new Drawer().draw("main-view.fxml"));
        new KeyboardPress(scene).start();
        stage.setTitle("Calc");
        stage.setScene(scene);
        stage.show();
    }

    public static void main(String[] args) {
        launch();
    }
}
