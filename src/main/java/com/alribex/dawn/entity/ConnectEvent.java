/*
 * An empty class whose instances carry no data beyond their type.
 */
package com.alribex.dawn.entity;

public class ConnectEvent {

}
