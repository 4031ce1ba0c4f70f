/*
 * Starts the JavaFX platform once and builds the real window on the FX thread. It drives the
 * window by firing key presses at its scene, then checks the display label, the history view and
 * the about view. The Processor is static, so state carries from one type call and one test to the
 * next. Sequences that need an empty input begin with DELETE.
 */
package net.garnodor.calc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.garnodor.calc.drawer.AboutDrawer;
import net.garnodor.calc.drawer.HistoryDrawer;

class CalcApplicationTest {
    private static Scene scene;

    @BeforeAll
    static void start() throws Exception {
        // The FX thread must be up before any runLater; the empty runnable does nothing else.
        Platform.startup(() -> { });
        scene = onFx(() -> {
            Stage stage = new Stage();
            new CalcApplication().start(stage);
            return stage.getScene();
        });
    }

    private static <T> T onFx(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<>(action);
        Platform.runLater(task);
        // Blocks the test thread until the FX thread has run the action, and throws
        // TimeoutException after 10 seconds.
        return task.get(10, TimeUnit.SECONDS);
    }

    // A "+" before a key's name holds Shift.
    private static String type(String keys) throws Exception {
        return onFx(() -> {
            for (String key : keys.split(" ")) {
                // Character and text are left empty, so only the key code and the Shift flag
                // describe the key.
                Event.fireEvent(scene, new KeyEvent(KeyEvent.KEY_PRESSED, "", "",
                        KeyCode.valueOf(key.replace("+", "")), key.startsWith("+"), false, false, false));
            }
            return ((Label) scene.lookup("#display")).getText();
        });
    }

    @Test
    void keysTypeComputeAndCorrectOrShowAnError() throws Exception {
        assertEquals("12,5+3×(4−1)^2",
                type("DELETE DIGIT1 DIGIT2 COMMA DIGIT5 ADD DIGIT3 X +DIGIT8 DIGIT4 MINUS DIGIT1 +DIGIT9 +DIGIT6 DIGIT2"));
        // This continues from the previous result, 39,5; the expected −9,875 equals 39,5 ÷ −4.
        assertEquals("−9,875", type("ENTER +DIGIT7 MINUS DIGIT4 ENTER"));
        assertEquals("0,025", type("ADD DIGIT9 PERIOD DIGIT9 ENTER"));
        assertEquals("4", type("DIGIT4 DEAD_CIRCUMFLEX BACK_SPACE"));
        assertEquals("", type("DELETE"));
        for (String keys : new String[] {"+DIGIT8 DIGIT2", "DIGIT2 +DIGIT9", "DIGIT4 +DIGIT7 DIGIT0", "COMMA COMMA"}) {
            // Each sequence leaves an expression that compute rejects.
            assertEquals("Error", type("DELETE " + keys + " ENTER"));
        }
        // After Error the input is empty, so the digit appears alone.
        assertEquals("7", type("DIGIT7"));
    }

    @Test
    void historyViewFollowsTheCalculations() throws Exception {
        ListView<?> list = onFx(() -> (ListView<?>) new HistoryDrawer().draw());
        type("DELETE DIGIT1 ADD DIGIT2 ENTER");
        // The view shares the Processor's history list, so the new entry is already there;
        // checking the last item ignores entries from earlier tests.
        assertEquals("1+2 = 3", list.getItems().get(list.getItems().size() - 1));
    }

    @Test
    void aboutViewShowsTheName() throws Exception {
        // lookup returns the first node in the about view that has the label style class.
        assertEquals("Calc", onFx(() -> ((Label) new AboutDrawer().draw().lookup(".label")).getText()));
    }
}
