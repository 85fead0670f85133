/*
 * Provides HTTP access to Accessors records under /accessors, delegating every operation to
 * AccessorsService and returning its reactive publishers directly. Create and update accept an
 * AccessorsRequest that is bean-validated before the service sees it, and the path id is parsed as
 * a UUID. The controller stores nothing but the injected service reference.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.AccessorsRequest;
import by.draderio.accessmanagementservice.model.entity.Accessors;
import by.draderio.accessmanagementservice.service.AccessorsService;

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
@RequestMapping("/accessors")
public class AccessorsController {

    private final AccessorsService accessorsService;

    public AccessorsController(final AccessorsService accessorsService) {
        this.accessorsService = accessorsService;
    }

    /**
     * The service's Flux is passed through as is; this handler adds no filtering, paging or
     * ordering.
     */
    @GetMapping
    public Flux<Accessors> findAll() {

        return accessorsService.findAll();
    }

    @GetMapping("/{id}")
    public Mono<Accessors> findById(@PathVariable UUID id) {

        return accessorsService.findById(id);
    }

    @PostMapping
    public Mono<Accessors> create(@RequestBody @Valid AccessorsRequest request) {

        return accessorsService.create(request);
    }

    /**
     * Validation runs first, so an invalid body ends the request before update; the path id and
     * body are then forwarded together.
     */
    @PutMapping("/{id}")
    public Mono<Accessors> update(@PathVariable UUID id, @RequestBody @Valid AccessorsRequest request) {

        return accessorsService.update(id, request);
    }

    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return accessorsService.delete(id);
    }
}
