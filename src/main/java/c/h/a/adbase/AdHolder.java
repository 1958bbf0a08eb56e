/*
 * An empty abstract class with two type parameters and no members.
 */
package c.h.a.adbase;

public abstract class AdHolder<K, T> {

}
