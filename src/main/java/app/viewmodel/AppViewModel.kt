package app.viewmodel

import e.o.h0

/**
 * Declares no members of its own.
 */
class AppViewModel : h0()
