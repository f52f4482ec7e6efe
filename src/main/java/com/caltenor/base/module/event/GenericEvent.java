/*
 * An event with no fields, so only its class tells subscribers anything.
 */
package com.caltenor.base.module.event;

public class GenericEvent {
}
