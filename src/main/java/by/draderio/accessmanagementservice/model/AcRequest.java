package by.draderio.accessmanagementservice.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Four nullable Boolean flags; null is distinct from false and is kept as null.
 */
@Getter
@Setter
public class AcRequest {

    private Boolean r;
    private Boolean d;
    private Boolean u;
    private Boolean w;
}
