package oracle.adfdt.controller.struts.util;

import oracle.ide.model.Project;

/**
 * The Struts state of a project, taken when a builder starts.
 */
public class ProjectState {
  public ProjectState(Project project) {
    mProject = project;
  }

  private final Project mProject;
}
