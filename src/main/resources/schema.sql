-- The tables the pages read and write, created on the server's first connection, with the
-- installer's initial company, admin user and the grants for these pages.

CREATE TABLE IF NOT EXISTS sec_cmp_company (
  cmp_company_id INT PRIMARY KEY,
  cmp_company_code VARCHAR(64) NOT NULL UNIQUE,
  cmp_company_name VARCHAR(255) NOT NULL,
  cmp_is_system BOOLEAN DEFAULT FALSE NOT NULL
);

CREATE TABLE IF NOT EXISTS sec_usr_user (
  usr_user_id INT PRIMARY KEY,
  usr_company_id INT NOT NULL REFERENCES sec_cmp_company (cmp_company_id),
  usr_login VARCHAR(64) NOT NULL,
  usr_password VARCHAR(255) NOT NULL,
  usr_log_flag INT DEFAULT 0 NOT NULL,
  UNIQUE (usr_company_id, usr_login)
);

CREATE TABLE IF NOT EXISTS sec_grt_grant (
  grt_user_id INT NOT NULL REFERENCES sec_usr_user (usr_user_id),
  grt_action_name VARCHAR(255) NOT NULL,
  PRIMARY KEY (grt_user_id, grt_action_name)
);

CREATE TABLE IF NOT EXISTS sec_ust_user_setting (
  ust_user_id INT NOT NULL REFERENCES sec_usr_user (usr_user_id),
  ust_name VARCHAR(64) NOT NULL,
  ust_instance VARCHAR(64) NOT NULL,
  ust_value VARCHAR(255),
  PRIMARY KEY (ust_user_id, ust_name, ust_instance)
);

CREATE TABLE IF NOT EXISTS sec_log_useractivity (
  log_id INT AUTO_INCREMENT PRIMARY KEY,
  log_user_id INT NOT NULL,
  log_company_id INT NOT NULL,
  log_page_id INT NOT NULL,
  log_time TIMESTAMP NOT NULL
);

CREATE TABLE IF NOT EXISTS prf_prf_profile (
  prf_id INT AUTO_INCREMENT PRIMARY KEY,
  prf_user_id INT NOT NULL,
  prf_time TIMESTAMP NOT NULL,
  prf_data CLOB
);

MERGE INTO sec_cmp_company KEY (cmp_company_id) VALUES (1, 'trigo', 'System company', TRUE);
MERGE INTO sec_usr_user KEY (usr_user_id) VALUES (1, 1, 'admin', 'trigo', 0);
MERGE INTO sec_grt_grant KEY (grt_user_id, grt_action_name) VALUES (1, 'PAGE_OBJ_WPC_PROFILER_MAIN__view');
MERGE INTO sec_grt_grant KEY (grt_user_id, grt_action_name) VALUES (1, 'PAGE_OBJ_CTG_TAB_VIEW__view');
