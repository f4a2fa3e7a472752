/*
 * Empty class with no fields or methods.
 */
package com.zalrator.game.net.http;

public class Test {
}
