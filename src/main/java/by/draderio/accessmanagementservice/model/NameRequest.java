package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * Request body for the resources that hold only a name, which must be non-empty.
 */
@Getter
@Setter
public class NameRequest {

    /**
     * A missing or empty name fails validation; a name of only spaces still passes.
     */
    @NotNull
    @NotEmpty
    private String name;
}
