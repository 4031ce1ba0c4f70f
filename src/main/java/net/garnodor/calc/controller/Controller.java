/*
 * Declares an interface with no methods for implementors to provide.
 */
package net.garnodor.calc.controller;

public interface Controller {
}
