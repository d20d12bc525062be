-- Health underwriting: the member upload / export format (xml/HealthMemberUpload.xml) for every batch type and product.
INSERT INTO FIC_BATCH_FORMAT (MODULE_ID, KEY1, KEY2, KEY3, XML_NAME) VALUES ('HEALTH_UW', NULL, NULL, NULL, 'HealthMemberUpload.xml');
