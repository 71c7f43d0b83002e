/*
 * Declares an empty class with no fields or methods.
 */
package com.selriria.objects;

public class GLText {
}
