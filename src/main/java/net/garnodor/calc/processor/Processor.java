/*
 * Keeps the typed expression as a string and mirrors it into an observable display. On EQUALS it
 * parses that string by recursive descent (sum, product, signed, operand) over a shared cursor,
 * position. A result replaces the input and is added to the observable history together with its
 * expression. Any parse or arithmetic failure empties the input and shows Error.
 */
package net.garnodor.calc.processor;

import static net.garnodor.calc.processor.InputType.*;

import java.math.BigDecimal;
import java.math.MathContext;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Computes the inputs in decimals on EQUALS.
 */
public class Processor {
    private final StringProperty display = new SimpleStringProperty("");
    private final ObservableList<String> history = FXCollections.observableArrayList();
    private String input = "";
    /**
     * Index of the next unread char; it only means something during compute, which resets it to
     * zero.
     */
    private int position;
    /**
     * True only from a successful compute until the next show call.
     */
    private boolean computed;

    public StringProperty displayProperty() {
        return display;
    }

    public ObservableList<String> getHistory() {
        return history;
    }

    /**
     * This relies on InputType's order: every constant up to OPEN (digits, COMMA, OPEN) starts
     * afresh after a result, so reordering the enum changes the behaviour.
     */
    public void addInput(InputType type) {
        if (type == EQUALS) {
            compute();
        } else {
            // After a result, a number or "(" starts anew and an operator goes on from it.
            show((computed && type.ordinal() <= OPEN.ordinal() ? "" : input) + type.getSymbol());
        }
    }

    public void delete() {
        // Drops one char, which is one whole symbol because every symbol is a single char; an
        // empty input stays empty.
        show(input.substring(0, Math.max(0, input.length() - 1)));
    }

    public void clear() {
        show("");
    }

    private void show(String text) {
        input = text;
        display.set(text);
        computed = false;
    }

    private void compute() {
        try {
            position = 0;
            BigDecimal value = sum();
            // Text the grammar can't read, such as a trailing ")" or "4(0", leaves position short
            // of the end.
            if (position < input.length()) {
                throw new IllegalArgumentException();
            }
            // Example: 12,5+3×(4−1)^2 evaluates to 39.5, which is rounded to 16 digits and shown
            // as 39,5; toPlainString keeps large results out of exponent form.
            String result = value.round(MathContext.DECIMAL64).stripTrailingZeros().toPlainString()
                    .replace('.', ',').replace("-", MINUS.getSymbol());
            history.add(input + " = " + result);
            show(result);
            // Set after show, because show resets it.
            computed = true;
        } catch (ArithmeticException | IllegalArgumentException e) {
            show("");
            // The input is now empty while the screen reads Error, so the next key starts a fresh
            // expression.
            display.set("Error");
        }
    }

    private boolean take(InputType type) {
        if (input.startsWith(type.getSymbol(), position)) {
            // One step is enough because every symbol is one char.
            position++;
            return true;
        }
        return false;
    }

    private BigDecimal sum() {
        BigDecimal value = product();
        // A minus here is the sign of the next term, which signed() reads.
        while (take(PLUS) || input.startsWith(MINUS.getSymbol(), position)) {
            // This reads a−b as a+(−b).
            value = value.add(product());
        }
        return value;
    }

    private BigDecimal product() {
        BigDecimal value = signed();
        while (true) {
            if (take(MULT)) {
                value = value.multiply(signed());
            } else if (take(DIV)) {
                // DECIMAL128 rounds quotients that never end, such as 1÷3, instead of throwing.
                value = value.divide(signed(), MathContext.DECIMAL128);
            } else {
                return value;
            }
        }
    }

    // A minus in front binds looser than ^, which binds to the right and takes whole exponents.
    private BigDecimal signed() {
        if (take(MINUS)) {
            return signed().negate();
        }
        BigDecimal base = operand();
        // Example: −2^2 is −(2^2) = −4, and 2^3^2 is 2^9 = 512; an exponent such as 0,5 makes
        // intValueExact throw ArithmeticException.
        return take(POWER) ? base.pow(signed().intValueExact(), MathContext.DECIMAL128) : base;
    }

    private BigDecimal operand() {
        if (take(OPEN)) {
            BigDecimal value = sum();
            // An unclosed group such as (2 fails here.
            if (!take(CLOSE)) {
                throw new IllegalArgumentException();
            }
            return value;
        }
        int start = position;
        // Only digits and commas are read here; a leading minus was already taken by signed.
        while (position < input.length() && "0123456789,".indexOf(input.charAt(position)) >= 0) {
            position++;
        }
        // A missing number or a second comma makes no BigDecimal.
        return new BigDecimal(input.substring(start, position).replace(',', '.'));
    }
}
