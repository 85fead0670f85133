/*
 * Maps the /accessor HTTP endpoints onto AccessorService for listing, reading, creating, updating
 * and deleting Accessor records. Every handler is a pass-through: it converts the path id to a
 * UUID or validates the AccessorRequest body, then returns the service's reactive result without
 * changing it. The controller holds only the injected service, so no state is shared between
 * requests.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.AccessorRequest;
import by.draderio.accessmanagementservice.model.entity.Accessor;
import by.draderio.accessmanagementservice.service.AccessorService;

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
@RequestMapping("/accessor")
public class AccessorController {

    private final AccessorService accessorService;

    public AccessorController(final AccessorService accessorService) {
        this.accessorService = accessorService;
    }

    @GetMapping
    public Flux<Accessor> findAll() {

        return accessorService.findAll();
    }

    /**
     * A path segment that is not a valid UUID fails conversion, so the request is rejected before
     * findById is reached.
     */
    @GetMapping("/{id}")
    public Mono<Accessor> findById(@PathVariable UUID id) {

        return accessorService.findById(id);
    }

    @PostMapping
    public Mono<Accessor> create(@RequestBody @Valid AccessorRequest request) {

        return accessorService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Accessor> update(@PathVariable UUID id, @RequestBody @Valid AccessorRequest request) {

        return accessorService.update(id, request);
    }

    /**
     * No status is set here, so a completed Mono<Void> answers with the default success status and
     * an empty body.
     */
    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return accessorService.delete(id);
    }
}
