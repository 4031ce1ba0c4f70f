/*
 * Turns key presses on a given scene into calculator inputs for the shared processor. The
 * constructor takes the processor from CalcApplication, and start registers one KEY_PRESSED filter
 * that maps each recognised key code to an InputType passed to addInput, or to delete or clear.
 * Unlisted keys do nothing. Calling start more than once adds another filter, so each key would
 * reach the processor once per call.
 */
package net.garnodor.calc.controller;

import javafx.scene.Scene;
import javafx.scene.input.KeyEvent;

import net.garnodor.calc.CalcApplication;
import net.garnodor.calc.processor.InputType;
import net.garnodor.calc.processor.Processor;

/**
 * By Given Scene, control Processor how to react to KeyboardEvent
 */
public class KeyboardPress {
    private Scene scene;
    private Processor processor;

    public KeyboardPress(Scene scene) {
        this.scene = scene;
        // The processor reference is captured once here, and every later key press goes to this
        // same instance.
        this.processor = CalcApplication.getProcessor();
    }

    public void start() {
        // A filter runs in the capturing phase, before handlers on the focused node. The event is
        // never consumed, so those nodes still receive the key afterwards.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, (event) -> {
            // With no default branch, any key code not listed below falls out of the switch and is
            // ignored.
            switch (event.getCode()) {
                // For digits 0 to 5 the Shift state is not checked, so Shift+3 still sends NUM3.
                case  DIGIT0:
                case  NUMPAD0:
                    processor.addInput(InputType.NUM0);
                    break;
                case  DIGIT1:
                case  NUMPAD1:
                    processor.addInput(InputType.NUM1);
                    break;
                case  DIGIT2:
                case  NUMPAD2:
                    processor.addInput(InputType.NUM2);
                    break;
                case  DIGIT3:
                case  NUMPAD3:
                    processor.addInput(InputType.NUM3);
                    break;
                case  DIGIT4:
                case  NUMPAD4:
                    processor.addInput(InputType.NUM4);
                    break;
                case  DIGIT5:
                case  NUMPAD5:
                    processor.addInput(InputType.NUM5);
                    break;
                case  DIGIT6:
                case  NUMPAD6:
                    /* Digit 6 is also POWER (Circumflex)*/
                    if (event.isShiftDown()) {
                        processor.addInput(InputType.POWER);
                        break;
                    }
                    processor.addInput(InputType.NUM6);
                    break;
                case  DIGIT7:
                case  NUMPAD7:
                    /* Digit 7 is also DIV (Slash) */
                    if (event.isShiftDown()) {
                        processor.addInput(InputType.DIV);
                        break;
                    }
                    processor.addInput(InputType.NUM7);
                    break;
                case  DIGIT8:
                case  NUMPAD8:
                    /* Digit 8 is also OPEN (Parentheses)*/
                    if (event.isShiftDown()) {
                        processor.addInput(InputType.OPEN);
                        break;
                    }
                    processor.addInput(InputType.NUM8);
                    break;
                case  DIGIT9:
                case  NUMPAD9:
                    /* Digit 9 is also CLOSE (Parentheses)*/
                    if (event.isShiftDown()) {
                        processor.addInput(InputType.CLOSE);
                        break;
                    }
                    processor.addInput(InputType.NUM9);
                    break;

                // All three key codes produce the same COMMA input, so either punctuation key
                // enters it.
                case PERIOD:
                case COMMA:
                case SEPARATOR:
                    processor.addInput(InputType.COMMA);
                    break;

                case LEFT_PARENTHESIS:
                    processor.addInput(InputType.OPEN);
                    break;
                case RIGHT_PARENTHESIS:
                    processor.addInput(InputType.CLOSE);
                    break;

                // Enter is treated the same as the equals key.
                case EQUALS:
                case ENTER:
                    processor.addInput(InputType.EQUALS);
                    break;

                case PLUS:
                case ADD:
                    processor.addInput(InputType.PLUS);
                    break;
                case MINUS:
                case SUBTRACT:
                    processor.addInput(InputType.MINUS);
                    break;
                // The letter X is also accepted as multiplication.
                case X:
                case ASTERISK:
                case MULTIPLY:
                    processor.addInput(InputType.MULT);
                    break;
                case SLASH:
                case DIVIDE:
                    processor.addInput(InputType.DIV);
                    break;

                case DEAD_CIRCUMFLEX:
                    /* This Key is basically Circumflex with shift already pressed for us */
                    processor.addInput(InputType.POWER);
                    break;

                // Backspace calls delete, while the Delete key calls clear, a separate processor
                // operation.
                case BACK_SPACE:
                    processor.delete();
                    break;
                case DELETE:
                    processor.clear();
                    break;
            }
        });
    }
}
