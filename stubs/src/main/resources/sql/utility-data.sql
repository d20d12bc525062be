-- Holidays and task definitions of the utility and aux stand-ins.
INSERT INTO FIC_HOLIDAY VALUES ('2026-01-01', 'ALL', 'New Year');
INSERT INTO FIC_HOLIDAY VALUES ('2026-12-25', 'ALL', 'Christmas');
INSERT INTO FIC_HOLIDAY VALUES ('2027-01-01', 'ALL', 'New Year');
INSERT INTO FIC_HOLIDAY VALUES ('2027-12-25', 'ALL', 'Christmas');
INSERT INTO FIC_HOLIDAY VALUES ('2028-01-01', 'ALL', 'New Year');

INSERT INTO NIC_AUX_TASK_DEFN VALUES ('DOCS', 'CL', 'REG', 'Collect documents', 'Collect the claim documents', 'Ask the claimant for the claim form and the bills.', 'U', 'admin', 5);
INSERT INTO NIC_AUX_TASK_DEFN VALUES ('SURV', 'CL', 'REG', 'Survey', 'Appoint a surveyor', 'Appoint a surveyor for the loss.', 'U', 'admin', 2);
INSERT INTO NIC_AUX_TASK_DEFN VALUES ('UWREV', 'UW', 'NB', 'Underwriting review', 'Review the proposal', 'Check the proposal and the medical report.', 'U', 'admin', 3);
