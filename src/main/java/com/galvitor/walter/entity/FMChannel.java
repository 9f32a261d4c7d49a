/*
 * Declares an empty type with no fields or methods.
 */
package com.galvitor.walter.entity;

public class FMChannel {
}
