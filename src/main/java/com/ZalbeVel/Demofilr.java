/*
 * Declares an empty class with no fields or methods.
 */
package com.ZalbeVel;

public class Demofilr {

}
