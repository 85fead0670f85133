/*
 * Serves AccessorNames records under /accessor-names, forwarding each HTTP call to
 * AccessorNamesService and returning its Mono or Flux as the response. Writes take a NameRequest,
 * the same body type used by the acl-names, object-classes, object-types and projects endpoints.
 * Validation and path conversion happen before the service is invoked; all other behaviour,
 * including what an unknown id yields, comes from the service.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.AccessorNames;
import by.draderio.accessmanagementservice.service.AccessorNamesService;

import jakarta.validation.Valid;

import java.util.UUID;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/accessor-names")
public class AccessorNamesController {

    private final AccessorNamesService accessorNamesService;

    public AccessorNamesController(final AccessorNamesService accessorNamesService) {

        this.accessorNamesService = accessorNamesService;
    }

    @GetMapping
    public Flux<AccessorNames> findAll() {

        return accessorNamesService.findAll();
    }

    @GetMapping("/{id}")
    public Mono<AccessorNames> findById(@PathVariable UUID id) {

        return accessorNamesService.findById(id);
    }

    /**
     * The NameRequest is validated before create runs, so a body that breaks its constraints never
     * reaches the service.
     */
    @PostMapping
    public Mono<AccessorNames> create(@RequestBody @Valid NameRequest request) {

        return accessorNamesService.create(request);
    }

    /**
     * The path id and the validated body go to the service together; if either fails conversion or
     * validation, update is not called.
     */
    @PutMapping("/{id}")
    public Mono<AccessorNames> update(@PathVariable UUID id, @RequestBody @Valid NameRequest request) {

        return accessorNamesService.update(id, request);
    }

    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return accessorNamesService.delete(id);
    }
}
