-- Seed health product set-up: product HLT (group health) with plans GOLD and SILVER, and the code descriptions the health
-- underwriting refresh reads.
INSERT INTO NIC_AUX_HLTH_PLAN VALUES ('GOLD', 'Gold Plan', 'HLT', 1, 'CORP', 100000, 500, 0, 'YEAR', 65, 'YEAR', 70, 'YEAR', 'PVT', 'DAY', 30, 'FLAT', 'Y', 'PVT', 'ANB');
INSERT INTO NIC_AUX_HLTH_PLAN VALUES ('SILVER', 'Silver Plan', 'HLT', 2, 'CORP', 50000, 1000, 0, 'YEAR', 60, 'YEAR', 65, 'YEAR', 'GOV', 'DAY', 15, 'FLAT', 'Y', 'SEMI', 'ANB');

INSERT INTO NIC_AUX_HLTH_COB VALUES ('IP', 'In-patient', 'HOSP');
INSERT INTO NIC_AUX_HLTH_COB VALUES ('OP', 'Out-patient clinical', 'CLIN');
INSERT INTO NIC_AUX_HLTH_COB VALUES ('DN', 'Dental', 'DENT');

INSERT INTO NIC_AUX_HLTH_PLAN_COB VALUES ('GOLD', 'IP', 1, 80000, 'N');
INSERT INTO NIC_AUX_HLTH_PLAN_COB VALUES ('GOLD', 'OP', 2, 15000, 'Y');
INSERT INTO NIC_AUX_HLTH_PLAN_COB VALUES ('GOLD', 'DN', 3, 5000, 'Y');
INSERT INTO NIC_AUX_HLTH_PLAN_COB VALUES ('SILVER', 'IP', 1, 45000, 'N');
INSERT INTO NIC_AUX_HLTH_PLAN_COB VALUES ('SILVER', 'OP', 2, 5000, 'Y');

INSERT INTO NIC_AUX_HLTH_BENEFIT VALUES ('ROOM', 'Room and board');
INSERT INTO NIC_AUX_HLTH_BENEFIT VALUES ('SURG', 'Surgery');
INSERT INTO NIC_AUX_HLTH_BENEFIT VALUES ('GP', 'General practitioner');
INSERT INTO NIC_AUX_HLTH_BENEFIT VALUES ('DRUG', 'Prescribed drugs');
INSERT INTO NIC_AUX_HLTH_BENEFIT VALUES ('DENT', 'Dental treatment');

INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('GOLD', 'IP', 'ROOM', 1, 'HOSP');
INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('GOLD', 'IP', 'SURG', 2, 'HOSP');
INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('GOLD', 'OP', 'GP', 1, 'CLIN');
INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('GOLD', 'OP', 'DRUG', 2, 'CLIN');
INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('GOLD', 'DN', 'DENT', 1, 'DENT');
INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('SILVER', 'IP', 'ROOM', 1, 'HOSP');
INSERT INTO NIC_AUX_HLTH_COB_BENEFIT VALUES ('SILVER', 'OP', 'GP', 1, 'CLIN');

INSERT INTO NIC_AUX_HLTH_PRORATION VALUES ('GOLD', 1, 'PVT', 0, 25);
INSERT INTO NIC_AUX_HLTH_PRORATION VALUES ('GOLD', 2, 'SEMI', 10, 25);
INSERT INTO NIC_AUX_HLTH_PRORATION VALUES ('SILVER', 1, 'SEMI', 20, 15);

INSERT INTO IAXMCVCD VALUES ('HLT', 'Group health'), ('ROOM', 'Room and board'), ('SURG', 'Surgery'), ('GP', 'General practitioner'),
  ('DRUG', 'Prescribed drugs'), ('DENT', 'Dental treatment');
INSERT INTO IAXMCLAH VALUES ('PEX', 'Pre-existing conditions excluded');

INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES
  ('STPG', 'CORP', 'Corporate'), ('HWTC', 'PVT', 'Private ward'), ('HWTC', 'SEMI', 'Semi-private ward'),
  ('RTTP', 'FLAT', 'Flat rate'), ('ACRC', 'ANB', 'Age next birthday'), ('HLMB', 'HLNB', 'Named members'),
  ('HLMB', 'HLHB', 'Head count'), ('SEX', 'M', 'Male'), ('SEX', 'F', 'Female'), ('PART', 'SELF', 'Self'),
  ('PART', 'SPOU', 'Spouse'), ('PART', 'CHLD', 'Child'), ('MRTP', 'E', 'Employee'), ('MRTP', 'SP', 'Spouse'),
  ('MRTP', 'C', 'Child'), ('MAR', 'S', 'Single'), ('MAR', 'M', 'Married'), ('GPTP', 'SME', 'Small group'),
  ('WARD', 'PVT', 'Private ward'), ('HOSP', 'PVT', 'Private hospital'), ('HOSP', 'GOV', 'Government hospital');
