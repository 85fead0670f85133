/*
 * Provides CRUD for projects, keyed by UUID, in which a project holds only a name and names must
 * not repeat. Create and update first run a name check that either completes empty or fails with
 * BAD_REQUEST, and only after that do they save. Lookups of a missing id fail with NOT_FOUND.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.Project;
import by.draderio.accessmanagementservice.repository.ProjectRepository;
import by.draderio.accessmanagementservice.service.ProjectService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class ProjectServiceImpl implements ProjectService {

    private final ProjectRepository projectRepository;

    @Override
    public Flux<Project> findAll() {
        return projectRepository.findAll();
    }

    @Override
    public Mono<Project> findById(UUID id) {
        return projectRepository.findById(id)
                .switchIfEmpty(Mono.error(
                                new ResponseStatusException(
                                        HttpStatus.NOT_FOUND, "Project not found"
                                )
                        )
                );
    }

    @Override
    public Mono<Project> create(NameRequest request) {
        // then subscribes to the save only after the name check completes empty; if the name is
        // taken, the error propagates and the save is never subscribed.
        return existsByName(request.getName())
                .then(projectRepository.save(Project.builder()
                        .name(request.getName())
                        .build())
                );
    }

    @Override
    public Mono<Project> update(UUID id, NameRequest request) {
        // The name check runs before the lookup, so an unknown id together with a taken name gives
        // BAD_REQUEST, not NOT_FOUND.
        return existsByName(request.getName())
                .then(findById(id)
                        .flatMap(project -> {
                            project.setName(request.getName());
                            return projectRepository.save(project);
                        })
                );
    }

    @Override
    public Mono<Void> delete(UUID id) {
        // Delete goes straight to the repository, without findById, so this method raises no
        // NOT_FOUND of its own.
        return projectRepository.deleteById(id);
    }

    private Mono<Void> existsByName(String name) {
        // The result carries no value: empty means the name is free, and an error means some
        // project already has it.
        return projectRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(
                                new ResponseStatusException(
                                        HttpStatus.BAD_REQUEST, "Project with name exists"
                                )
                        );
                    }
                    return Mono.empty();
                });
    }
}
