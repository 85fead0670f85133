package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the object_classes table; objects refer to a class by classId.
 */
@Table("object_classes")
@Getter
@Setter
@Builder
public class ObjectClass {

    @Id
    private UUID id;
    /**
     * Its name fills r.obj.class in the condition of an object that has a class.
     */
    private String name;
}
