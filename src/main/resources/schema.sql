CREATE TABLE IF NOT EXISTS ac
(
    id uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    r  boolean,
    d  boolean,
    u  boolean,
    w  boolean
);

CREATE TABLE IF NOT EXISTS accessor_names
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS accessors
(
    id          uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name        varchar,
    condition   varchar,
    users_flag  boolean,
    roles_flag  boolean,
    groups_flag boolean
);

CREATE TABLE IF NOT EXISTS accessor
(
    id               uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name             varchar,
    users_id         uuid,
    roles_id         uuid,
    groups_id        uuid,
    accessors_id     uuid,
    accessor_name_id uuid
);

CREATE TABLE IF NOT EXISTS acl_names
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS acl
(
    id           uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    index        integer,
    acl_names_id uuid,
    ac_id        uuid,
    accessor_id  uuid
);

CREATE TABLE IF NOT EXISTS functions
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    path varchar,
    role varchar
);

CREATE TABLE IF NOT EXISTS users
(
    id         uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    first_name varchar,
    last_name  varchar,
    username   varchar
);

CREATE TABLE IF NOT EXISTS roles
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS groups
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS users_roles_mapping
(
    user_id uuid,
    role_id uuid
);

CREATE TABLE IF NOT EXISTS users_groups_mapping
(
    user_id  uuid,
    group_id uuid
);

CREATE TABLE IF NOT EXISTS object_classes
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS object_types
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS projects
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS statuses
(
    id   uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    name varchar
);

CREATE TABLE IF NOT EXISTS objects
(
    id                uuid PRIMARY KEY DEFAULT gen_random_uuid(),
    index             integer,
    obj_uid           uuid,
    class_id          uuid,
    type_id           uuid,
    condition         varchar,
    acl_names_id      uuid,
    parent_objects_id uuid,
    status_id         uuid,
    in_job            boolean,
    name              varchar,
    project_id        uuid,
    user_id           uuid,
    group_id          uuid,
    role_id           uuid,
    owner_role        boolean,
    owner_group       boolean
);

CREATE TABLE IF NOT EXISTS casbin_rule
(
    id serial PRIMARY KEY,
    v0 varchar,
    v1 varchar,
    v2 varchar,
    v3 varchar,
    v4 varchar,
    v5 varchar
);
