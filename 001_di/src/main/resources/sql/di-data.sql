-- Data import (001_di): its batch type and the format XMLs (under UtilsProxy.getXMLPath()) of module IDMUSER:
-- import = process USER, sub-process NEW, file type CSV; export = key1 IDMUSER, key2 O.
INSERT INTO FIC_BATCH_TYPE (BATCH_TYPE, COMPONENT_ID, CONTROLLER_CLASS, DESCRIPTION) VALUES ('DIIMP', 'DI', 'com.renriza.nic.di.helper.DataImportController', 'Data import');
INSERT INTO FIC_BATCH_FORMAT (MODULE_ID, KEY1, KEY2, KEY3, XML_NAME) VALUES ('IDMUSER', 'USER', 'NEW', 'CSV', 'IDMUSER-import.xml');
INSERT INTO FIC_BATCH_FORMAT (MODULE_ID, KEY1, KEY2, KEY3, XML_NAME) VALUES ('IDMUSER', 'IDMUSER', 'O', NULL, 'IDMUSER-export.xml');
