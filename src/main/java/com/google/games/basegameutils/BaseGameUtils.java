/*
 * Declares an empty public class with no fields or methods.
 */
package com.google.games.basegameutils;

public class BaseGameUtils {
}
