-- The tables the pages read and write, created on the server's first connection, with the
-- installer's initial company, admin user and the grants for these pages, written only when the
-- database is new.

SET @NEW_DATABASE = NOT EXISTS (SELECT * FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'SEC_CMP_COMPANY');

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

CREATE TABLE IF NOT EXISTS ctg_atg_attr_group (
  atg_id INT PRIMARY KEY,
  atg_company_id INT NOT NULL REFERENCES sec_cmp_company (cmp_company_id),
  atg_name VARCHAR(255) NOT NULL,
  UNIQUE (atg_company_id, atg_name)
);

-- catalogs (ctr_type CATALOG) and hierarchies (HIERARCHY)
CREATE TABLE IF NOT EXISTS ctg_ctr_container (
  ctr_id INT PRIMARY KEY,
  ctr_company_id INT NOT NULL REFERENCES sec_cmp_company (cmp_company_id),
  ctr_type VARCHAR(32) NOT NULL,
  ctr_name VARCHAR(255) NOT NULL
);

-- the attribute groups of a container's primary spec, and of its secondary specs, in order
CREATE TABLE IF NOT EXISTS ctg_cag_container_attr_group (
  cag_container_id INT NOT NULL REFERENCES ctg_ctr_container (ctr_id),
  cag_attr_group_id INT NOT NULL REFERENCES ctg_atg_attr_group (atg_id),
  cag_secondary BOOLEAN DEFAULT FALSE NOT NULL,
  cag_order INT NOT NULL,
  PRIMARY KEY (cag_container_id, cag_attr_group_id)
);

CREATE TABLE IF NOT EXISTS ctg_vew_view (
  vew_id INT PRIMARY KEY,
  vew_container_id INT NOT NULL REFERENCES ctg_ctr_container (ctr_id),
  vew_name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS ctg_vag_view_attr_group (
  vag_view_id INT NOT NULL REFERENCES ctg_vew_view (vew_id),
  vag_attr_group_id INT NOT NULL REFERENCES ctg_atg_attr_group (atg_id),
  vag_order INT NOT NULL,
  PRIMARY KEY (vag_view_id, vag_attr_group_id)
);

-- the tabs of a view's sub-view (etp_sub_view_id: CatalogViewEnum num), in etp_order
CREATE TABLE IF NOT EXISTS ctg_etp_entry_tabbed_pane (
  etp_tab_id INT AUTO_INCREMENT PRIMARY KEY,
  etp_company_id INT NOT NULL,
  etp_view_id INT NOT NULL,
  etp_sub_view_id INT NOT NULL,
  etp_container_type VARCHAR(32) NOT NULL,
  etp_container_id INT NOT NULL,
  etp_tab_name VARCHAR(255) NOT NULL,
  etp_order INT NOT NULL,
  etp_attr_order VARCHAR(32) NOT NULL
);

CREATE TABLE IF NOT EXISTS ctg_tpa_tabbed_pane_attr (
  tpa_tab_id INT NOT NULL,
  tpa_company_id INT NOT NULL,
  tpa_attr_group_id INT NOT NULL,
  tpa_order INT NOT NULL,
  PRIMARY KEY (tpa_tab_id, tpa_attr_group_id)
);

CREATE TABLE IF NOT EXISTS wfl_wfl_workflow (
  wfl_id INT PRIMARY KEY,
  wfl_company_id INT NOT NULL REFERENCES sec_cmp_company (cmp_company_id),
  wfl_name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS wfl_stp_step (
  stp_workflow_id INT NOT NULL REFERENCES wfl_wfl_workflow (wfl_id),
  stp_name VARCHAR(255) NOT NULL,
  PRIMARY KEY (stp_workflow_id, stp_name)
);

-- the views a step shows: stv_sub_view is a CatalogViewEnum db name, stv_index its location index
CREATE TABLE IF NOT EXISTS wfl_stv_step_view (
  stv_workflow_id INT NOT NULL,
  stv_step_name VARCHAR(255) NOT NULL,
  stv_sub_view VARCHAR(32) NOT NULL,
  stv_index INT DEFAULT 0 NOT NULL,
  stv_view_id INT NOT NULL REFERENCES ctg_vew_view (vew_id),
  PRIMARY KEY (stv_workflow_id, stv_step_name, stv_sub_view, stv_index),
  FOREIGN KEY (stv_workflow_id, stv_step_name) REFERENCES wfl_stp_step (stp_workflow_id, stp_name)
);

INSERT INTO sec_cmp_company SELECT 1, 'trigo', 'System company', TRUE WHERE @NEW_DATABASE;
INSERT INTO sec_usr_user SELECT 1, 1, 'admin', 'trigo', 0 WHERE @NEW_DATABASE;
INSERT INTO sec_grt_grant SELECT * FROM (VALUES (1, 'PAGE_OBJ_WPC_PROFILER_MAIN__view'), (1, 'PAGE_OBJ_CTG_TAB_VIEW__view'))
  WHERE @NEW_DATABASE;
