package net.garnodor.calc.processor;

public enum InputType {
    NUM0, NUM1, NUM2, NUM3, NUM4, NUM5, NUM6, NUM7, NUM8, NUM9,
    COMMA, OPEN, CLOSE, EQUALS, PLUS, MINUS, MULT, DIV, POWER;

    // The symbol that each input adds, at its place in this string.
    private static final String SYMBOLS = "0123456789,()=+−×÷^";

    public String getSymbol() {
        return SYMBOLS.substring(ordinal(), ordinal() + 1);
    }
}
