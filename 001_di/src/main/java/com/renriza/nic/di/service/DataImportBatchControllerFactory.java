/*
 * Declares the batch type codes that the data import module adds on top of the framework's batch
 * controller factory.
 */
package com.renriza.nic.di.service;

import com.firstapex.fic.utils.batchframework.BatchControllerFactory;

public class DataImportBatchControllerFactory extends BatchControllerFactory{
	
	public interface BatchType extends BatchControllerFactory.BatchType{

		public static final String DIIMP = "DIIMP";
		public static final String INST_BOOKING_RUN="REUWINSTBR";
		}
	}
