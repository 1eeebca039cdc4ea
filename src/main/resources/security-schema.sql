-- Tables of the JDBC security stores (JDBCSecurityStore and its tree and portal variants, the
-- GTAuth store) and of RebuildSubgroupTree, for PostgreSQL. Columns follow the stores' SQL; the
-- INSERTs without a column list (EntityAttributes, gthistory) fix the column order.

CREATE TABLE Agent (
    UserName            VARCHAR(255) PRIMARY KEY,
    Password            VARCHAR(255),
    FullName            VARCHAR(255),
    Expires             DATE,
    Person_ID           INTEGER,
    Connecton           INTEGER,
    Disabled            VARCHAR(3),
    Grace               INTEGER,
    Created             TIMESTAMP,
    AllowConcurrent     INTEGER,
    ConsistentIPOnly    VARCHAR(3),
    LoginFailures       INTEGER,
    LastLoggedIn        DATE,
    Salt                VARCHAR(255),
    Encryption_ClassName VARCHAR(255)
);

CREATE TABLE AgentGroup (
    ID          INTEGER PRIMARY KEY,
    Name        VARCHAR(255),
    Description VARCHAR(255),
    Master      VARCHAR(255)
);

CREATE TABLE SubGroup (
    Parent_ID INTEGER,
    Child_ID  INTEGER
);

CREATE TABLE MemberOfGroup (
    Agent_ID VARCHAR(255),
    Group_ID INTEGER
);

CREATE TABLE EntityAttributes (
    Entity    VARCHAR(255),
    Type      VARCHAR(255),
    Attribute VARCHAR(255),
    Value     VARCHAR(255),
    TimeStamp TIMESTAMP
);

CREATE TABLE SUBGROUP_TREE (
    ROOT_ID  INTEGER,
    GROUP_ID INTEGER,
    LFT      INTEGER,
    RGT      INTEGER
);

CREATE TABLE gtuser (
    username     VARCHAR(255) PRIMARY KEY,
    password     VARCHAR(255),
    dateset      VARCHAR(19),
    disabled     VARCHAR(1),
    expired      VARCHAR(1),
    numfails     INTEGER,
    numgraces    INTEGER,
    lastloggedin VARCHAR(19)
);

CREATE TABLE gthistory (
    username VARCHAR(255),
    password VARCHAR(255),
    dateset  VARCHAR(19)
);
