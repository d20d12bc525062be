-- NIP staff: two of them have their birthday on the day the database is created.
INSERT INTO NIP_EMPLOYEE VALUES ('E001', 'Asha Rao', 'asha.rao@nicmail.test', DATEADD(YEAR, -30, CURRENT_DATE));
INSERT INTO NIP_EMPLOYEE VALUES ('E002', 'Ben Thomas', 'ben.thomas@nicmail.test', DATEADD(YEAR, -41, CURRENT_DATE));
INSERT INTO NIP_EMPLOYEE VALUES ('E003', 'Chen Li', 'chen.li@nicmail.test', DATEADD(DAY, -100, DATEADD(YEAR, -35, CURRENT_DATE)));
