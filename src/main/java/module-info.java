/**
 * Declares the calculator module, requiring the JavaFX controls and FXML modules and opening each
 * package so FXML can reflectively reach its classes.
 */
module net.garnodor.calc {
    requires javafx.controls;
    requires javafx.fxml;

    opens net.garnodor.calc to javafx.fxml;
    opens net.garnodor.calc.processor to javafx.fxml;
    opens net.garnodor.calc.drawer to javafx.fxml;
    opens net.garnodor.calc.controller to javafx.fxml;

    exports net.garnodor.calc;
    exports net.garnodor.calc.processor;
    exports net.garnodor.calc.drawer;
    exports net.garnodor.calc.controller;
}
