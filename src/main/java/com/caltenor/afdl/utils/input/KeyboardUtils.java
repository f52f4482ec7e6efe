package com.caltenor.afdl.utils.input;

/**
 * The same keyboard helper, under the package some screens import it from.
 */
public class KeyboardUtils extends com.caltenor.afdl.utils.keyboard.KeyboardUtils {
}
