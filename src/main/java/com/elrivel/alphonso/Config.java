/*
 * Groups three public string constants so other classes share one spelling.
 */
package com.elrivel.alphonso;

public class Config {

    public static final String STR_KEY = "webURL";
    public static final String STR_MESSAGE = "message";
    public static final String STR_PUSH = "pushNotification";



}
