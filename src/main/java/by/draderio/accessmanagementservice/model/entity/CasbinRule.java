package by.draderio.accessmanagementservice.model.entity;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the casbin_rule table: priority, subject condition, action condition, object condition,
 * path and effect in v0 to v5.
 */
@Table("casbin_rule")
@Getter
@Setter
@Builder
public class CasbinRule {

    /**
     * Integer, unlike the UUIDs elsewhere; rules are read back in id order, so insertion order
     * matters.
     */
    @Id
    private Integer id;
    private String v0;
    private String v1;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
}
