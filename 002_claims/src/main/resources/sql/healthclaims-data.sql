-- Health claims (002_claims) seed data: the code groups the claims refresh and validation read (IAXMMCCD, stubs-schema.sql),
-- the disease-wise waiting periods, and claim movements posted by claims processing (outside this repository).

-- claim category, request mode, process status, source, status, cause, patient condition and outcome
INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES ('CLCT', 'IP', 'In-patient'), ('CLCT', 'DC', 'Day care'),
  ('REQM', 'EML', 'E-mail'), ('REQM', 'TEL', 'Telephone'), ('CLPS', 'REG', 'Registered'), ('CLPS', 'STL', 'Settled'),
  ('CMNT', 'HOS', 'Hospital'), ('CMNT', 'MEM', 'Member'), ('CLST', 'OPEN', 'Open'), ('CLST', 'CLSD', 'Closed'),
  ('CAUS', 'ILL', 'Illness'), ('CAUS', 'ACC', 'Accident'), ('PACO', 'STB', 'Stable'), ('PACO', 'CRT', 'Critical'),
  ('PAOU', 'REC', 'Recovered'), ('PAOU', 'REF', 'Referred');

-- diseases (DISE), surgeries / procedures (SGCD), hospitals (HOSC), hospital types (HOSP), bed counts (NOBR)
INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES ('DISE', 'K35', 'Acute appendicitis'),
  ('DISE', 'H25', 'Senile cataract'), ('DISE', 'K40', 'Inguinal hernia'), ('DISE', 'M17', 'Arthrosis of knee'),
  ('DISE', 'J18', 'Pneumonia'), ('DISE', 'S82', 'Fracture of lower leg'), ('DISE', 'Z41', 'Cosmetic procedure'),
  ('DISE', 'F10', 'Alcohol-related disorder'),
  ('SGCD', 'APPX', 'Appendectomy'), ('SGCD', 'PHAC', 'Phacoemulsification'), ('SGCD', 'HERN', 'Hernia repair'),
  ('HOSC', 'H001', 'City General Hospital'), ('HOSC', 'H002', 'St. Mary Clinic'),
  ('HOSP', 'NET', 'Network hospital'), ('HOSP', 'NNT', 'Non-network hospital'),
  ('NOBR', '50', 'Up to 50 beds'), ('NOBR', '100', '51 to 100 beds');

-- general exclusions (EXGE), day-care diseases (DYCR), and the diseases excluded in the first (EXW1) and second (EXW2)
-- policy year (waiting periods of one and two years)
INSERT INTO IAXMMCCD (IAXMC_TYP, IAXMC_CD, IAXMC_CD_DC) VALUES ('EXGE', 'Z41', 'Cosmetic procedure'),
  ('EXGE', 'F10', 'Alcohol-related disorder'), ('DYCR', 'H25', 'Senile cataract'),
  ('EXW1', 'H25', 'Senile cataract'), ('EXW1', 'K40', 'Inguinal hernia'), ('EXW1', 'M17', 'Arthrosis of knee'),
  ('EXW2', 'M17', 'Arthrosis of knee');
