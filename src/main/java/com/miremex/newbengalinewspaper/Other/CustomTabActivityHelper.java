/*
 * Declares an empty class with no fields or methods, so it has no behaviour to call.
 */
package com.miremex.newbengalinewspaper.Other;

public class CustomTabActivityHelper {
}
