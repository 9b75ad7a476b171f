/*
 * A singleton factory that builds a fresh RepoHome on every call.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.repository.repo.RepoHome

object RepoHomeProvider : () -> RepoHome {
  override fun invoke(): RepoHome {
    return RepoHome()
  }
}
