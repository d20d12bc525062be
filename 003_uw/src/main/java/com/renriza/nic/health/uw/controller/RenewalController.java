/*
 * Declares a renewal controller that adds nothing and inherits everything from HealthPolicyMC.
 */
package com.renriza.nic.health.uw.controller;

public class RenewalController extends HealthPolicyMC {

}
