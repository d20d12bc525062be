-- Health claims (002_claims) seed data: the code groups the claims refresh and validation read (IAXMMCCD, stubs-schema.sql),
-- the disease-wise waiting periods, and claim movements posted by claims processing (outside this repository).

-- claim category, request mode, process status, source, status, cause, patient condition and outcome
INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES ('CLCT', 'IP', 'In-patient'), ('CLCT', 'DC', 'Day care'),
  ('REQM', 'EML', 'E-mail'), ('REQM', 'TEL', 'Telephone'), ('CLPS', 'REG', 'Registered'), ('CLPS', 'STL', 'Settled'),
  ('CMNT', 'HOS', 'Hospital'), ('CMNT', 'MEM', 'Member'), ('CLST', 'OPEN', 'Open'), ('CLST', 'CLSD', 'Closed'),
  ('CAUS', 'ILL', 'Illness'), ('CAUS', 'ACC', 'Accident'), ('PACO', 'STB', 'Stable'), ('PACO', 'CRT', 'Critical'),
  ('PAOU', 'REC', 'Recovered'), ('PAOU', 'REF', 'Referred');

-- diseases (DISE), surgeries / procedures (SGCD), hospitals (HOSC), bed counts (NOBR); hospital types (HOSP) come with UW's
INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES ('DISE', 'K35', 'Acute appendicitis'),
  ('DISE', 'H25', 'Senile cataract'), ('DISE', 'K40', 'Inguinal hernia'), ('DISE', 'M17', 'Arthrosis of knee'),
  ('DISE', 'J18', 'Pneumonia'), ('DISE', 'S82', 'Fracture of lower leg'), ('DISE', 'Z41', 'Cosmetic procedure'),
  ('DISE', 'F10', 'Alcohol-related disorder'),
  ('SGCD', 'APPX', 'Appendectomy'), ('SGCD', 'PHAC', 'Phacoemulsification'), ('SGCD', 'HERN', 'Hernia repair'),
  ('HOSC', 'H001', 'City General Hospital'), ('HOSC', 'H002', 'St. Mary Clinic'),
  ('NOBR', '50', 'Up to 50 beds'), ('NOBR', '100', '51 to 100 beds');

-- general exclusions (EXGE), day-care diseases (DYCR), and the diseases excluded in the first (EXW1) and second (EXW2)
-- policy year (waiting periods of one and two years)
INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES ('EXGE', 'Z41', 'Cosmetic procedure'),
  ('EXGE', 'F10', 'Alcohol-related disorder'), ('DYCR', 'H25', 'Senile cataract'),
  ('EXW1', 'K40', 'Inguinal hernia'), ('EXW1', 'M17', 'Arthrosis of knee'),
  ('EXW2', 'M17', 'Arthrosis of knee');

-- waiting periods of product HLT: a first diagnosis in the first policy year excludes group EXW1, in the second EXW2
INSERT INTO HLTH_CLM_EXCLUSION_SETUP (PRODUCTCD, DAYSFROM, DAYSTO, EXCLUSIONGROUP) VALUES ('HLT', 0, 364, 'EXW1'),
  ('HLT', 365, 729, 'EXW2');

-- claims of member P-1001 (certificate HLTEX--1) of the README's example policy HLTEX00000000001: two claims paid 2000 and
-- 1200, 250 recovered on the first (accumulation 2950 against the GOLD plan's annual limit of 100000)
INSERT INTO HLTH_CLM_MOVEMENT (CLAIMNO, MVMTNO, CLAIMMOVEMENTTYPE, POLICYNO, INSURANCECERTIFICATENO, PERSONALID, CLAIMTYPE,
  CLAIMSTATUS, ADMISSIONDATE, DISCHARGEDATE, PROCEDURECODE, DISABILITYCODE, AMOUNT) VALUES
  ('CLEX0001', '000', 'OP', 'HLTEX00000000001', 'HLTEX--1', 'P-1001', 'C', 'OPEN', '2025-03-02', '2025-03-05', 'APPX', 'K35', 3000),
  ('CLEX0001', '001', 'PY', 'HLTEX00000000001', 'HLTEX--1', 'P-1001', 'C', 'OPEN', '2025-03-02', '2025-03-05', 'APPX', 'K35', 2000),
  ('CLEX0001', '002', 'RV', 'HLTEX00000000001', 'HLTEX--1', 'P-1001', 'C', 'CLSD', '2025-03-02', '2025-03-05', 'APPX', 'K35', 250),
  ('CLEX0002', '000', 'OP', 'HLTEX00000000001', 'HLTEX--1', 'P-1001', 'C', 'OPEN', '2025-06-10', '2025-06-12', '', 'J18', 1500),
  ('CLEX0002', '001', 'PY', 'HLTEX00000000001', 'HLTEX--1', 'P-1001', 'C', 'CLSD', '2025-06-10', '2025-06-12', '', 'J18', 1200);
