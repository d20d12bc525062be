-- Stand-in for the vendor auxiliary (reference) tables read through com.firstapex.fic.auxserver.proxy.FICAuxServerProxy.

-- branches
CREATE TABLE IAXMBRCH (
  IAXBR_CD VARCHAR(10) NOT NULL PRIMARY KEY,
  IAXBR_NM VARCHAR(100)
);

-- miscellaneous codes, grouped by type (key "TYPE::CODE")
CREATE TABLE IAXMMCCD (
  IAXMC_TYP VARCHAR(10) NOT NULL,
  IAXMC_CD VARCHAR(20) NOT NULL,
  IAXMC_CD_DC VARCHAR(200),
  PRIMARY KEY (IAXMC_TYP, IAXMC_CD)
);

-- departments
CREATE TABLE NIC_AUX_DEPARTMENT (
  DEPT_CD VARCHAR(10) NOT NULL PRIMARY KEY,
  FULL_DESC VARCHAR(200)
);
