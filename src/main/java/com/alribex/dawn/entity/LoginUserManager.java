/*
 * Declares an empty class that holds no state and offers no methods.
 */
package com.alribex.dawn.entity;

public class LoginUserManager {

}
