/*
 * An empty utility class in the utils package, with no members.
 */
package com.ixrolix.beehive.utils;

public class ConstantRed {
}
