/*
 * Empty class with no fields or methods, holding no dashboard logic.
 */
package com.renriza.nic.nep.dashboard.bo;

public class DashboardBO 
{
}
