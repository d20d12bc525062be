/*
 * Adds no fields or methods, so it has exactly what AbstractPolicyObjectBuilder provides.
 */
package com.renriza.nic.health.uw.factory;

public class RenewalObjectBuilder extends AbstractPolicyObjectBuilder {
}
