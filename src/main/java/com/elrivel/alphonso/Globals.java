/*
 * Lazily created singleton around a static int language, 0 until set; static setLanguage and
 * instance getLanguage share that one field.
 */
package com.elrivel.alphonso;

public class Globals {

    private static Globals instance;

    // Global variable
    private static int language;

    public static Globals getInstance(){
        if(instance==null){
            instance=new Globals();
        }
        return instance;
    }

    public int getLanguage() {
        return language;
    }

    public static void setLanguage(int language) {
     Globals.language = language;
    }
}
